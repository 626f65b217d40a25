/*
 * Defines a one-child expression node over ASTExpr that prints as "length(...)" and, when its
 * value is demanded, measures its child's value. A list AST yields an integer AST holding the
 * list's astsLength, and a string AST yields an integer AST holding the string's length. The child
 * is stored unforced and demanded at most once through getChild_a, and the runtime reaches it by
 * index i_a. Attribute tables are static arrays shared by every instance, sized from Init counts;
 * the pp and value slots stay null until initProductionAttributeDefinitions fills them. The nested
 * Prodleton and Factory are the reflective and generic construction paths, and both build the node
 * from exactly one child.
 */
package silver.rewrite;

import silver.core.NAST;

/**
 * Each instance holds only child a; every attribute table below is static and shared across
 * instances.
 */
public final class PlengthASTExpr extends silver.rewrite.NASTExpr {
  /**
   * Index 0 is the only valid child index; getChild and getChildLazy answer null for any other
   * index rather than throwing.
   */
  public final static int i_a = 0;
public static final String[] childTypes = {"silver:rewrite:ASTExpr",};
/**
 * This one count sizes occurs_local, localAttributes, localDecSites, localInheritedAttributes,
 * localIsForward and localInhContextTypeVars, so the six arrays always have equal length.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_lengthASTExpr;
public static final String[] occurs_local = new String[num_local_attrs];
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.rewrite.NASTExpr.num_syn_attrs];
/**
 * One row per child; row 0 is allocated in the static block with one slot per inherited attribute
 * of ASTExpr.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.rewrite.NASTExpr.num_inh_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final int[] childInhContextTypeVars = {-1,};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
static {
  childInheritedAttributes[0] = new common.Lazy[silver.rewrite.NASTExpr.num_inh_attrs];
}

/**
 * Holds the value passed to the constructor until getChild_a runs, and the demanded NASTExpr after
 * that.
 */
private Object child_a;
/**
 * Only isUniqueInvocation reaches the superclass; origin is not stored, and c_a is kept without
 * being demanded.
 */
public PlengthASTExpr(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_a) {
  super(isUniqueInvocation);
  
  
  
  child_a = c_a;
  
}
/**
 * Every shorter constructor chains into the three-argument one, defaulting isUniqueInvocation to
 * false and origin to null.
 */
public PlengthASTExpr(final silver.core.NOriginInfo origin, final Object c_a) {
  this(origin, false, c_a);
}
public PlengthASTExpr(final boolean isUniqueInvocation, final Object c_a) {
  this((silver.core.NOriginInfo) null, isUniqueInvocation, c_a);
}
public PlengthASTExpr(final Object c_a) {
  this((silver.core.NOriginInfo) null, c_a);
}
public final silver.rewrite.NASTExpr getChild_a() {
  // Writing the demanded result back into child_a means later calls, and getChildLazy, see the
  // cast node instead of demanding again.
  final silver.rewrite.NASTExpr result = (silver.rewrite.NASTExpr) common.Util.demand(child_a);
  child_a = result;
  return result;
}

@Override
public Object getChild(final int i){
  switch(i){
  case i_a: return getChild_a();
  
  default: return null;
  }
}
@Override
public Object getChildLazy(final int i){
  switch(i){
  // Returns whatever child_a holds now: the original value before getChild_a has run, the cast
  // node afterwards.
  case i_a: return child_a;
  
  default: return null;
  }
}
@Override
public common.Lazy getChildDecSite(final int i){
  // No child has a declaration site in this production, so every index yields null.
  switch(i){
  

  default: return null;
  }
}
@Override
public final int getNumberOfChildren() {
  return 1;
}

@Override
public common.Lazy getSynthesized(final int i) {
  // The slot at an Init attribute index is null unless initProductionAttributeDefinitions assigned
  // it; an index past the array throws ArrayIndexOutOfBoundsException.
  return synthesizedAttributes[i];
}
@Override
public common.Lazy[] getLocalInheritedAttributes(final int i) {
  return localInheritedAttributes[i];
}
@Override
public common.Lazy[] getChildInheritedAttributes(final int i) {
  return childInheritedAttributes[i];
}

@Override
public common.Node evalUndecorate(final common.DecoratedNode context) {
  
  // Rebuilds a plain node from the undecorated form of child a taken from context; the copy has a
  // null origin and isUniqueInvocation false.
  return new PlengthASTExpr(context.childUndecoratedLazy(i_a));
}

@Override
public boolean hasForward() {
  // Because this is false, evalForward is not expected to be called; if it is, it throws.
  return false;
}
@Override
public common.Node evalForward( final common.DecoratedNode context) {
  
  throw new common.exceptions.SilverInternalError("Production silver:rewrite:lengthASTExpr erroneously claimed to forward");
}
@Override
public common.Lazy[] getForwardInheritedAttributes() {
  return forwardInheritedAttributes;
}
@Override
public boolean getLocalIsForward(final int i) {
  return localIsForward[i];
}
@Override
public common.Lazy getLocal(final int i) {
  return localAttributes[i];
}
@Override
public common.Lazy getLocalDecSite(final int i) {
  return localDecSites[i];
}
@Override
public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
}
@Override
public final String getNameOfLocalAttr(final int i) {
  return occurs_local[i];
}

public final String getName() {
  return "silver:rewrite:lengthASTExpr";
}

public final common.TypeRep getType() {
  try {
  // Unifies ASTExpr with the child's runtime type; a failed unification or any SilverException
  // raised while demanding the child is rethrown as a TraceException naming child 'a'.
  if(!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:ASTExpr"), common.Reflection.getType(getChild_a()))) {
    throw new common.exceptions.SilverInternalError("Unification failed.");
  }} catch(common.exceptions.SilverException ex) {
    throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:rewrite:lengthASTExpr'", ex);
  }
  return new common.BaseTypeRep("silver:rewrite:ASTExpr");
}


/**
 * Reflective descriptor for this production: it reports its name, signature, counts and tables,
 * and builds nodes from ASTs or raw children.
 */
public static final class Prodleton extends common.RTTIManager.Prodleton<silver.rewrite.PlengthASTExpr>{

  /**
   * Checks run in order: result type, child count, annotations, then child reification. For
   * example, two child ASTs fail with "expected 1 child(ren), but got 2."
   */
  public PlengthASTExpr reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs){
    assert(annotationNames.length == annotationASTs.length);
    common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:ASTExpr");
    if (!common.TypeRep.unify(resultType, givenType)) {
      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:lengthASTExpr AST.");
    }
    if (childASTs.length != 1) {
      throw new common.exceptions.SilverError("Production silver:rewrite:lengthASTExpr expected 1 child(ren), but got " + childASTs.length + ".");
    }
    final String[] expectedAnnotationNames = new String[] {
    };
    // The expected list is empty, so any annotation name fails; the message renders the empty
    // expected list as "no" and an empty actual list as "none".
    if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new common.exceptions.SilverError("Production silver:rewrite:lengthASTExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
    }
    Object c_a = null;
    try {
  // The single child is reified as ASTExpr with the same rules; a failure is wrapped with the
  // production name, child name "a", child count 1 and index 0.
  c_a = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]);
  } catch(common.exceptions.SilverException ex) {
    throw new common.exceptions.ChildReifyTraceException("silver:rewrite:lengthASTExpr", "a", 1, 0, ex);
  }
  return new PlengthASTExpr(c_a);
  }

  /**
   * Reads only children[0]; annos and any extra entries are ignored, and an empty children array
   * throws ArrayIndexOutOfBoundsException.
   */
  public final PlengthASTExpr constructDirect(final Object[] children, final Object[] annos){
    int counter = 0;
    final Object c_a = children[counter++];
    counter = 0;
    
    return new PlengthASTExpr(c_a);
  }

  public final String getName() {
    return "silver:rewrite:lengthASTExpr";
  }

  public final common.RTTIManager.Nonterminalton<silver.rewrite.NASTExpr> getNonterminalton()  {
    return silver.rewrite.NASTExpr.nonterminalton;
  }

  public final String getTypeUnparse(){
    // Signature text for the production, matching the function type that Factory.getType builds.
    return "top::ASTExpr ::= a::ASTExpr ";
  }

  public final int getChildCount(){
    return 1;
  }

  public final int getAnnoCount(){
    return 0;
  }

  public final String[] getOccursInh() {
    return PlengthASTExpr.occurs_inh;
  }

  public final String[] getChildTypes() {
    return PlengthASTExpr.childTypes;
  }

  public final common.Lazy[][] getChildInheritedAttributes() {
    return PlengthASTExpr.childInheritedAttributes;
  }
}


public final common.RTTIManager.Prodleton<silver.rewrite.PlengthASTExpr> getProdleton()  {
  return prodleton;
}
/**
 * One shared descriptor, returned by getProdleton on every instance.
 */
public final static common.RTTIManager.Prodleton<silver.rewrite.PlengthASTExpr> prodleton = new Prodleton();

public final static common.NodeFactory<silver.rewrite.NASTExpr> factory = new Factory();

public static final class Factory extends common.NodeFactory<silver.rewrite.NASTExpr> {
  @Override
  public final silver.rewrite.NASTExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
    // Uses children[0] only; originCtx and annotations do not affect the node, and the node gets a
    // null origin.
    return new PlengthASTExpr(children[0]);
  }

  @Override
  public final common.AppTypeRep getType() {
    // Encodes a function type with one positional argument and no named ones, applied to ASTExpr
    // as argument and ASTExpr as result, i.e. ASTExpr ::= ASTExpr.
    return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {
    }), new common.BaseTypeRep("silver:rewrite:ASTExpr")), new common.BaseTypeRep("silver:rewrite:ASTExpr"));
  }

  @Override
  public final String toString() {
    return "silver:rewrite:lengthASTExpr";
  }
}
/**
 * Assigns the pp and value slots of the shared synthesizedAttributes table; each Lazy receives the
 * decorated node as context and reaches child a through it.
 */
static void initProductionAttributeDefinitions() {
  synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new common.Lazy() {
    @Override
    public final Object eval(final common.DecoratedNode context) {
      
      common.OriginContext originCtx = context.originCtx;
      // Builds cat(cat(text("length("), pp of a), text(")")), each part wrapped in a Thunk. For
      // example, a child that prints as x + 1 gives length(x + 1).
      return new silver.langutil.pp.Pcat(false, new common.Thunk<common.Node>(new common.Thunk.Evaluable<common.Node>() {
      @Override
      public final common.Node eval() {
      return new silver.langutil.pp.Pcat(false, new common.Thunk<common.Node>(new common.Thunk.Evaluable<common.Node>() {
      @Override
      public final common.Node eval() {
      return new silver.langutil.pp.Ptext(false, new common.StringCatter("length("));
      }
    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
      // The child's pp is passed unevaluated via childDecoratedSynthesizedLazy to the pp member of
      // the Show instance for Document.
      return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_a, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
      }
    }));
      }
    }), new common.Thunk<common.Node>(new common.Thunk.Evaluable<common.Node>() {
      @Override
      public final common.Node eval() {
      return new silver.langutil.pp.Ptext(false, new common.StringCatter(")"));
      }
    }));
    }
  };
  // Demands the child's value AST, decorates it and matches it against listAST and stringAST,
  // producing an integer AST; any other shape ends in an error.
  synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new common.Lazy() {
    @Override
    public final silver.core.NAST eval(final common.DecoratedNode context) {
      
      common.OriginContext originCtx = context.originCtx;
      return new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {
      @Override
      public final silver.core.NAST eval() {
      final common.Thunk<silver.core.NAST> __SV_LOCAL_40597___match_expr_40598 = new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {
      @Override
      public final silver.core.NAST eval() {
      // Reads the value attribute of decorated child a through attrAccessCopy on a fresh origin
      // context whose node is this one.
      return (silver.core.NAST) new common.OriginContext(context.getNode(), null).attrAccessCopy((silver.core.NAST) context.childDecorated(silver.rewrite.PlengthASTExpr.i_a).synthesized(silver.rewrite.Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
      }
    });
      return (silver.core.NAST)new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {
      @Override
      public final silver.core.NAST eval() {
      // Shared fallback for both pattern branches and for the end of the forward chain; evaluating
      // it calls error with "Invalid values".
      final common.Thunk<silver.core.NAST> __SV_LOCAL_40601___match_fail_40602 = new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {
      @Override
      public final silver.core.NAST eval() {
      return (silver.core.NAST)new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {
      @Override
      public final silver.core.NAST eval() {
      new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {
      @Override
      public final silver.core.NAST eval() {
      return (silver.core.NAST)common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:362:4\n")));
      }
    });
      return (silver.core.NAST)common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Invalid values")));
      }
    }).eval();
      }
    });
      // The scrutinee passed in below is the child's value decorated with this context and a null
      // inherited-attribute array.
      return new common.PatternLazy<common.DecoratedNode, silver.core.NAST>() {
        public final silver.core.NAST eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
          // Try each pattern, following forwards until one matches or no forward remains.
          while (true) {
            final common.DecoratedNode scrutinee = scrutineeIter;
            final common.Node scrutineeNode = scrutinee.getNode();
            // List case: the listAST's child 0, decorated, is the element list whose astsLength
            // becomes the result.
            if (scrutineeNode instanceof silver.core.PlistAST) {
              final common.Thunk<common.DecoratedNode> __SV_LOCAL___pv40605___sv_pv_40606_a = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                @Override
                public final common.DecoratedNode eval() {
                  return (common.DecoratedNode) scrutinee.childDecorated(0);
                }
              });
              return (silver.core.NAST)new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {
              @Override
              public final silver.core.NAST eval() {
              new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {
              @Override
              public final silver.core.NAST eval() {
              return (silver.core.NAST) __SV_LOCAL_40601___match_fail_40602.eval();
              }
            });
              return (silver.core.NAST)new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {
              @Override
              public final silver.core.NAST eval() {
              final common.Thunk<common.DecoratedNode> __SV_LOCAL_40609_a = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                @Override
                public final common.DecoratedNode eval() {
                  return (common.DecoratedNode) __SV_LOCAL___pv40605___sv_pv_40606_a.eval();
                }
              });
              // The new integerAST gets a construction origin made from this node, and its payload
              // thunk reads astsLength only when it is demanded.
              return new silver.core.PintegerAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return __SV_LOCAL_40609_a.eval().synthesized(silver.reflect.Init.silver_reflect_astsLength__ON__silver_core_ASTs);
                }
              }));
              }
            }).eval();
              }
            }).eval();
            }
            // String case: child 0 is taken as-is, as a StringCatter, without decoration. For
            // example, a stringAST holding "abc" yields an integerAST holding 3.
            if (scrutineeNode instanceof silver.core.PstringAST) {
              final common.Thunk<common.StringCatter> __SV_LOCAL___pv40618___sv_pv_40619_s = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
                @Override
                public final common.StringCatter eval() {
                  return (common.StringCatter) scrutinee.childAsIs(0);
                }
              });
              return (silver.core.NAST)new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {
              @Override
              public final silver.core.NAST eval() {
              new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {
              @Override
              public final silver.core.NAST eval() {
              return (silver.core.NAST) __SV_LOCAL_40601___match_fail_40602.eval();
              }
            });
              return (silver.core.NAST)new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {
              @Override
              public final silver.core.NAST eval() {
              final common.Thunk<common.StringCatter> __SV_LOCAL_40622_s = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
                @Override
                public final common.StringCatter eval() {
                  return __SV_LOCAL___pv40618___sv_pv_40619_s.eval();
                }
              });
              return new silver.core.PintegerAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  // The length comes from the length member of the Length instance for String,
                  // applied to the unevaluated string thunk.
                  return new silver.core.Isilver_core_Length_String().getMember_length().invoke(new common.OriginContext(context.getNode(), null), new Object[] {__SV_LOCAL_40622_s}, null);
                }
              }));
              }
            }).eval();
              }
            }).eval();
            }
            // Neither pattern matched this node. With no forward left the fallback error is
            // returned; otherwise the loop moves to the forward and tests both patterns again, so
            // a node forwarding to a stringAST matches on the second pass.
            if (!scrutineeIter.getNode().hasForward()) {
              return (silver.core.NAST) __SV_LOCAL_40601___match_fail_40602.eval();
            }
            scrutineeIter = scrutineeIter.forward();
          }
        }
      }.eval(context, (common.DecoratedNode)__SV_LOCAL_40597___match_expr_40598.eval().decorate(context, (common.Lazy[])null));
      }
    }).eval();
      }
    }).eval();
    }
  };
}
}

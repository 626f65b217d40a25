/*
 * Defines a tree-node production with one expression child. When its attributes are demanded, it
 * pretty-prints as toInteger(child) and computes a value by converting the child's value into an
 * integer AST. The static arrays are per-production attribute tables indexed by Init-assigned
 * slots, and initProductionAttributeDefinitions fills the synthesized slots used here. The child
 * is stored possibly unevaluated and is forced on first access by getChild_a. The nested Prodleton
 * and Factory let reflection and generic code rebuild the node from an AST or from an argument
 * array.
 */
package silver.rewrite;

import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.exceptions.SilverError;

import silver.core.Isilver_core_ConvertiblePrim_Boolean;
import silver.core.Isilver_core_ConvertiblePrim_Float;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_ConvertiblePrim_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbooleanAST;
import silver.core.PfloatAST;
import silver.core.PintegerAST;
import silver.core.PstringAST;

/**
 * Node with exactly one child, 'a', of type ASTExpr; it never forwards, so every attribute it
 * supports comes from the tables below.
 */
public final class PtoIntegerASTExpr extends NASTExpr {
  /**
   * Index of child 'a'; used both as the row in childInheritedAttributes and in decorated-child
   * lookups such as childDecorated(i_a).
   */
  public static final int i_a = 0;

  /**
   * Declared type of each child in child order; the single entry matches the type checked in
   * getType and in reify.
   */
  public static final String[] childTypes = {"silver:rewrite:ASTExpr"};

  /**
   * The count of locals comes from Init, and occurs_local and every local table are sized by it,
   * so any local key must stay below this count.
   */
  public static final  int num_local_attrs = Init.count_local__ON__silver_rewrite_toIntegerASTExpr;

  public static final  String[] occurs_local = new String[num_local_attrs];

  // ---- Start of code for managing attributes

  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * One row per child; row i_a is allocated in the static block with one slot per inherited
   * attribute.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  static {
    childInheritedAttributes[i_a] = new common.Lazy[num_inh_attrs];
  }
  public static final int[] childInhContextTypeVars = new int[] { -1 };

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];


  // ---- End of code for managing attributes

  private Object child_a;

  /**
   * The uniqueness flag goes to the superclass, and c_a may be a thunk that is evaluated only when
   * the child is first demanded.
   */
  public PtoIntegerASTExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_a) {
    super(isUniqueInvocation);

    this.child_a = c_a;
  }

  /**
   * The convenience constructors default the uniqueness flag to false and the origin to null.
   */
  public PtoIntegerASTExpr(final NOriginInfo origin,  final Object c_a) {
    this(origin, false, c_a);
  }
  public PtoIntegerASTExpr(final boolean isUniqueInvocation,  final Object c_a) {
    this(null, isUniqueInvocation, c_a);
  }
  public PtoIntegerASTExpr(final  Object c_a) {
    this((NOriginInfo)null, c_a);
  }

  /**
   * Forces the stored child through Util.demand and overwrites the field with the result, so later
   * calls skip re-evaluation; the cast fails if the child is not an ASTExpr node.
   */
  public final NASTExpr getChild_a() {
    final NASTExpr result = (NASTExpr) common.Util.demand(child_a);
    child_a = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Only index 0 exists; any other index yields null rather than an exception.
    switch(index) {
      case 0: return getChild_a();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      // Returns the raw field, which is a thunk until getChild_a has forced it and the node
      // afterwards.
      case 0: return child_a;
      default: return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    // The child has no declaration site, so every index yields null.
    switch(index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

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

  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Rebuilds the node from the child's undecorated form; uniqueness defaults to false and no
    // origin is kept.
    return new PtoIntegerASTExpr(context.childUndecoratedLazy(i_a));
  }
  
  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // Reached only if a caller asks for the forward despite hasForward returning false.
    throw new common.exceptions.SilverInternalError("Production silver:rewrite:toIntegerASTExpr erroneously claimed to forward");
  }
  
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

  @Override public String getName() { return "silver:rewrite:toIntegerASTExpr"; }

  @Override
  public final common.TypeRep getType() {
    try {
      // Forces the child and checks that its runtime type unifies with ASTExpr; a failure from
      // unify or from reflection is wrapped so the trace names child 'a'.
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:ASTExpr"), common.Reflection.getType(getChild_a())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:rewrite:toIntegerASTExpr'", e);
    }
    return new common.BaseTypeRep("silver:rewrite:ASTExpr");
  }

  /**
   * Fills the pp and value slots of synthesizedAttributes; until this runs, getSynthesized returns
   * null for those slots.
   */
  static void initProductionAttributeDefinitions() {
    // silver:langutil:pp
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
        // Builds a document nested as cat(cat(text "toInteger(", pp of child), text ")"), with
        // each part in a thunk, so a child whose pp is x prints as toInteger(x).
        final OriginContext originCtx = context.originCtx;  return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
              return new silver.langutil.pp.Ptext(false, new StringCatter("toInteger("));
            }}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
              // The child's pp attribute is passed lazily to the Document show instance, which
              // produces the document for it.
              return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp()
              .invoke(
                new OriginContext(context.getNode(),null),
                new Object[] {context.childDecoratedSynthesizedLazy(i_a, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)
                },
                null
              );
              
            }}));
        }}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          return new silver.langutil.pp.Ptext(false, new StringCatter(")"));
        }}));
      }};
    // silver:rewrite:value
    synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
        // The value attribute is a thunk, so nothing about the child is evaluated until the value
        // is demanded.
        final OriginContext originCtx = context.originCtx;  return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() {
        // Copies the child's value AST at this node's origin; this copy is the scrutinee of the
        // match below.
        final common.Thunk<NAST> matchExpr = new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() {
  return new OriginContext(context.getNode(),null).<NAST>attrAccessCopy((NAST)context.childDecorated(i_a).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
}});
return (NAST)(new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() {
// Shared failure result, used once no case applies and the scrutinee cannot forward; forcing it
// raises the "Invalid values" error.
final common.Thunk<NAST> matchFail = new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() {
return (NAST)(new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() {
// This thunk is built but never forced, so only the message below is reported.
new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() {
return common.Util.<NAST>
uncheckedCast(
silver.core.Perror.invoke(
new OriginContext(context.getNode(),null),
new StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:374:4\n")
)
);
}});
return common.Util.<NAST>
uncheckedCast(
silver.core.Perror.invoke(
new OriginContext(context.getNode(),null),
new StringCatter("Invalid values")
)
);
}})).eval();
}});

        // Matches on the kind of the decorated scrutinee; when no case fits, it moves to the
        // scrutinee's forward and retries, and stops with matchFail once a node has no forward.
        return new PatternLazy<common.DecoratedNode, NAST>() { public NAST eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) { while (true) {
            final common.DecoratedNode scrutinee = scrutineeIter;
            final common.Node scrutineeNode = scrutinee.getNode();
            // Boolean case: returns a new integer AST whose payload is a deferred conversion, run
            // only when that integer child is demanded.
            if (scrutineeNode instanceof PbooleanAST) {
            final Thunk<Boolean> pvBool = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public Boolean eval() {
              // Child 0 of the primitive AST holds the raw value, read as-is without decoration.
              return (Boolean)scrutinee.childAsIs(0);}});
            return (NAST)(new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() {
            // Generated fall-through to the match failure; never forced.
            new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
              return matchFail.eval();
            }});
            return (NAST)(new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
            
			final Thunk<Boolean> boolVal = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
				public Boolean eval() {return pvBool.eval();}
			});
				// The new integer AST gets an origin built from this node's context rather than
				// from the scrutinee.
				return new PintegerAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), 
						false, new Thunk(new Thunk.Evaluable<Object>() {
							public Object eval() {
								// Uses the Boolean instance of ConvertiblePrim, so toInteger
								// applies whatever conversion that instance defines for booleans.
								return new Isilver_core_ConvertiblePrim_Boolean().getMember_toInteger().
										invoke(new OriginContext(context.getNode(), null), new Object[] { boolVal }, null);
							}
						})
				);
}})).eval();
}})).eval();
}		 if (scrutineeNode instanceof PfloatAST) {
			// Float case, the same shape as the boolean case but converting through the Float
			// instance.
			final Thunk<Float> pvFloat = new Thunk<Float>(new Thunk.Evaluable<Float>() { public Float eval() {
			return (Float)scrutinee.childAsIs(0);}});
			return (NAST)(new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() {
			new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
				return matchFail.eval();
			}});
			return (NAST)(new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
			final Thunk<Float> floatVal = new Thunk<Float>(new Thunk.Evaluable<Float>() {
				public Float eval() {return pvFloat.eval();}
			});
				return new PintegerAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), 
						false, new Thunk(new Thunk.Evaluable<Object>() {
							public Object eval() {
								return new Isilver_core_ConvertiblePrim_Float().getMember_toInteger().
										invoke(new OriginContext(context.getNode(), null), new Object[] { floatVal }, null);
							}
						})
				);
}})).eval();
}})).eval();
}			 if (scrutineeNode instanceof PintegerAST) {
				// Integer case: the value still passes through the Integer instance's toInteger
				// and is rewrapped in a fresh integer AST instead of returning the scrutinee
				// itself.
				final Thunk<Integer> pvInt = new Thunk<Integer>(new Thunk.Evaluable<Integer>() { public Integer eval() {
					return (Integer)scrutinee.childAsIs(0);}});
					return (NAST)(new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() {
					new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
						return matchFail.eval();
					}});
					return (NAST)(new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
				final Thunk<Integer> intVal = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
					public Integer eval() {return pvInt.eval();}
				});
					return new PintegerAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), 
							false, new Thunk(new Thunk.Evaluable<Object>() {
								public Object eval() {
									return new Isilver_core_ConvertiblePrim_Integer().getMember_toInteger().
											invoke(new OriginContext(context.getNode(), null), new Object[] { intVal }, null);
								}
							})
					);
	}})).eval();
	}})).eval();
}	
// String case: the conversion goes through the String instance and runs only when the integer
// child is forced, so errors from it surface then, not when value is demanded.
if (scrutineeNode instanceof PstringAST) {
	final Thunk<StringCatter> pvString = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public StringCatter eval() {
		return (StringCatter)scrutinee.childAsIs(0);}});
		return (NAST)(new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() { public final NAST eval() {
		new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
			return matchFail.eval();
		}});
		return (NAST)(new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
	final Thunk<StringCatter> stringVal = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
		public StringCatter eval() {return pvString.eval();}
	});
		return new PintegerAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), 
				false, new Thunk(new Thunk.Evaluable<Object>() {
					public Object eval() {
						return new Isilver_core_ConvertiblePrim_String().getMember_toInteger().
								invoke(new OriginContext(context.getNode(), null), new Object[] { stringVal }, null);
					}
				})
		);
}})).eval();
}})).eval();
}			if (!scrutineeIter.getNode().hasForward()) { return 
matchFail.eval();
}
// Advances to the forwarded node and loops; each pass re-reads scrutineeIter, so the next
// iteration tests the new node against all four cases.
scrutineeIter = scrutineeIter.forward(); }}
          }.eval(context, ((NAST)matchExpr.eval()).decorate(context, (common.Lazy[])null));
}})).eval();
}}).eval();
      }};



  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PtoIntegerASTExpr> {
    public Prodleton() { }

    /**
     * Checks that the requested type unifies with ASTExpr, that exactly one child AST is given and
     * that no annotations are present, then reifies the child under the same rules.
     */
    @Override
    public PtoIntegerASTExpr reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert (annotationNames.length == annotationASTs.length);

      final common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:ASTExpr");
      if(!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:toIntegerASTExpr AST.");
      if(childASTs.length != 1)
        throw new common.exceptions.SilverError("Production silver:rewrite:toIntegerASTExpr expected " + "1 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = new String[] { };
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:rewrite:toIntegerASTExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

      Object c_a = null;
      try {
        // A failure while reifying the child is rethrown with the production name, child name 'a',
        // child count 1 and index 0 for the trace.
        c_a = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]);
      } catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:rewrite:toIntegerASTExpr", "a", 1, 0, e);  }


      return new PtoIntegerASTExpr(c_a);
    }

    /**
     * Takes children in order from the array and ignores annos, since this production has no
     * annotations.
     */
    @Override
    public PtoIntegerASTExpr constructDirect(final Object[] children, final Object[] annos) {int counter = 0;
      final Object c_a = children[counter++];

     counter = 0;

      return new PtoIntegerASTExpr(c_a);
    }

    @Override
    public String getName() {
      return "silver:rewrite:toIntegerASTExpr";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
      return silver.rewrite.NASTExpr.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Signature text for this production: one ASTExpr child named a, producing an ASTExpr.
      return "top::ASTExpr ::= a::ASTExpr ";
    }

    @Override
    public final int getChildCount() {
      return 1;
    }

    @Override
    public final int getAnnoCount() {
      return 0;
    }
    
    public String[] getOccursInh() {
      return occurs_inh;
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

  @Override
  public common.RTTIManager.Prodleton<PtoIntegerASTExpr> getProdleton() { return prodleton; }

  /**
   * Single shared instances: prodleton backs getProdleton, and factory builds nodes from argument
   * arrays.
   */
  public static final common.RTTIManager.Prodleton<PtoIntegerASTExpr> prodleton = new Prodleton();

  public static final common.NodeFactory<silver.rewrite.NASTExpr> factory = new Factory();

  public static final class Factory extends common.NodeFactory<silver.rewrite.NASTExpr> {
    public Factory() {}

    /**
     * Ignores originCtx and annotations; children[i_a] becomes the child, possibly still
     * unevaluated.
     */
    public final silver.rewrite.NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PtoIntegerASTExpr(children[i_a]);
    }

    public final common.AppTypeRep getType() {
      // Function type from one ASTExpr argument to ASTExpr, with no named parameters.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:rewrite:ASTExpr")), new common.BaseTypeRep("silver:rewrite:ASTExpr"));
    }

    public final String toString() { return "silver:rewrite:toIntegerASTExpr"; }
  }
}

/*
 * Represents an attribute declaration node whose one String child, fn, serves as its full name,
 * with a source grammar and source location passed to the superclass as annotations. Each instance
 * stores only that child; every equation lives in static tables shared by all instances, indexed
 * by slot numbers from the Init classes, and filled by initProductionAttributeDefinitions. The
 * equations mark the declaration as inherited, give it a polymorphic decorated type scheme over
 * two fresh type variables, and define equality by matching compareTo against this production.
 * Prodleton rebuilds a node from AST pieces, and Factory builds one from positional child and
 * annotation arrays.
 */
package silver.compiler.extension.autoattr;

import silver.compiler.definition.env.NAttributeDclInfo;

public final class PdestructDcl extends NAttributeDclInfo {
  /**
   * Slot of the single child, used by the switches in getChild and getChildLazy.
   */
  public static final int i_fn = 0;
  
  public static final String[] childTypes = {null};
  /**
   * Every per-local table below is sized by this count, so each local slot index taken from Init
   * must be smaller than it.
   */
  public static final int num_local_attrs = silver.compiler.extension.autoattr.Init.count_local__ON__silver_compiler_extension_autoattr_destructDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = new int[]{-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  /**
   * Holds either an unevaluated child or, after getChild_fn has run once, the forced StringCatter.
   */
  private Object fn;
  
  /**
   * The other three constructors all end here; the annotations go to the superclass and only the
   * child is kept on this node.
   */
  public PdestructDcl(final silver.core.NOriginInfo __origin, final boolean __uniqueInvocation, final Object c_fn, final Object a_sourceGrammar, final Object a_sourceLocation) {
    super(__uniqueInvocation, a_sourceGrammar, a_sourceLocation);
    
    this.fn = c_fn;
  }
  
  /**
   * Leaves __uniqueInvocation false.
   */
  public PdestructDcl(final silver.core.NOriginInfo __origin, final Object c_fn, final Object a_sourceGrammar, final Object a_sourceLocation) {
    this(__origin, false, c_fn, a_sourceGrammar, a_sourceLocation);
  }
  
  /**
   * Passes a null origin.
   */
  public PdestructDcl(final boolean __uniqueInvocation, final Object c_fn, final Object a_sourceGrammar, final Object a_sourceLocation) {
    this(null, __uniqueInvocation, c_fn, a_sourceGrammar, a_sourceLocation);
  }
  
  /**
   * Shortest form: null origin and __uniqueInvocation false, through the two constructors above.
   */
  public PdestructDcl(final Object c_fn, final Object a_sourceGrammar, final Object a_sourceLocation) {
    this(null, c_fn, a_sourceGrammar, a_sourceLocation);
  }
  
  public final common.StringCatter getChild_fn() {
    // Demands the child and writes the forced value back into fn, so later calls, and
    // getChildLazy, see the evaluated StringCatter rather than the thunk.
    final common.StringCatter result = (common.StringCatter) common.Util.demand(fn);
    fn = result;
    return result;
  }
  
  @Override
  public Object getChild(final int childIndex) {
    switch (childIndex) {
      case i_fn:
        return getChild_fn();
      default:
        //This should never be reached, because the type system should prevent it.
        return null;
    }
  }
  
  @Override
  public Object getChildLazy(final int childIndex) {
    switch (childIndex) {
      case i_fn:
        return fn;
      default:
        //This should never be reached, because the type system should prevent it.
        return null;
    }
  }
  
  @Override
  public common.Lazy getChildDecSite(final int childIndex) {
    switch (childIndex) {
      default:
        //This should never be reached, because the type system should prevent it.
        return null;
    }
  }
  
  public final int getNumberOfChildren() {
    return 1;
  }
  
  /**
   * Reads the shared static table; a slot that initProductionAttributeDefinitions did not fill
   * returns null.
   */
  public common.Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }
  /**
   * Shared by all instances and filled once during initialization, so the equations never differ
   * per node.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * One row, for the single child; getChildInheritedAttributes(0) returns that row.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  
  public common.Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }
  
  public common.Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }
  
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return this;
  }
  
  /**
   * Always false, so evalForward must not be called; the isEqual loop checks hasForward before it
   * steps to a forward.
   */
  public boolean hasForward() {
    return false;
  }
  
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:autoattr:destructDcl erroneously claimed to forward");
  }
  
  @Override
  public common.Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }
  
  public boolean getLocalIsForward(final int i) {
    return localIsForward[i];
  }
  
  public common.Lazy getLocal(final int i) {
    return localAttributes[i];
  }
  
  public common.Lazy getLocalDecSite(final int i) {
    return localDecSites[i];
  }
  
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  
  public String getName() {
    return "silver:compiler:extension:autoattr:destructDcl";
  }
  
  /**
   * Forces the fn child and checks that its runtime type unifies with String. A failure is
   * rethrown with a trace naming child fn, and otherwise the result is the AttributeDclInfo type.
   */
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_fn()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch (common.exceptions.SilverException s) {
      throw new common.exceptions.TraceException("While constructing type of child 'fn' of production 'silver:compiler:extension:autoattr:destructDcl'", s);
    }
    return new common.BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
  }
  
  // Start Demand Definitions
  static void initProductionAttributeDefinitions() {
    
    
    // Fills the shared tables for this production; it has to run before any node is decorated, or
    // the lookups above return null. fullName is the fn child, returned without forcing it.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { //fullName
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        
        return context.childAsIs(0);
      }
    };    synthesizedAttributes[
  silver.compiler.definition.env.Init.silver_core_compareKey__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { //compareKey
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      
      // Every destructDcl node yields this same constant key, whatever its fn.
      return new common.StringCatter("silver:compiler:extension:autoattr:destructDcl");
      
    }
  }
  
  ;
    synthesizedAttributes[
  silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { //isEqual
    // isEqual reads the inherited compareTo node lazily, then matches it against this production
    // through the loop below.
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      
      return new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
        public final Boolean eval() {
          final common.Thunk<common.DecoratedNode> matchExpr = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
            public final common.DecoratedNode eval() {
              return (common.DecoratedNode) context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo);
            }
          });
          return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
            public final Boolean eval() {
              // Result when compareTo is not a destructDcl
              final common.Thunk<Boolean> matchFail = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                public final Boolean eval() {
                  return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                    public final Boolean eval() {
                      new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                        public final Boolean eval() {
                          return (Boolean) common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:extension:autoattr Equality.sv:40:8\n")));
                        }
                      });
                      return false;
                    }
                  }).eval();
                }
              });
              // Walk the forwarding chain of compareTo looking for a destructDcl
              return new common.PatternLazy<common.DecoratedNode, Boolean>() {
                // Walks compareTo and then its forwards. If a node is a destructDcl, the two fn
                // children are compared; if it is not and it has no forward, the result is false.
                // Example: compareTo forwards to destructDcl("f") and this node is
                // destructDcl("f"). The first pass finds no match but sees a forward, so it steps;
                // the second pass matches and the result is true.
                public final Boolean eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                  while (true) {
                    final common.DecoratedNode scrutinee = scrutineeIter;
                    final common.Node scrutineeNode = scrutinee.getNode();
                    if (scrutineeNode instanceof PdestructDcl) {
                      // The other node's fn, read as stored and forced only if the comparison
                      // needs it.
                      final common.Thunk<common.StringCatter> patternFn = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
                        public final common.StringCatter eval() {
                          return (common.StringCatter) scrutinee.childAsIs(0);
                        }
                      });
                      return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                        public final Boolean eval() {
                          new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                            public final Boolean eval() {
                              return (Boolean) matchFail.eval();
                            }
                          });
                          return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                            public final Boolean eval() {
                              final common.Thunk<common.StringCatter> fn2 = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
                                public final common.StringCatter eval() {
                                  return (common.StringCatter) patternFn.eval();
                                }
                              });
                              // Compares this node's lazy fn child with the other node's fn using
                              // the String Eq instance, passing both arguments unforced.
                              return ((Boolean) new silver.core.Isilver_core_Eq_String().getMember_eq().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(0), fn2}, null)).booleanValue();
                            }
                          }).eval();
                        }
                      }).eval();
                    }
                    // A node that neither matches nor forwards ends the walk with false; the walk
                    // stops only if the forward chain ends or reaches a destructDcl.
                    if (!scrutineeIter.getNode().hasForward()) {
                      return (Boolean) matchFail.eval();
                    }
                    // Decorates the next link of the chain and tries the match again.
                    scrutineeIter = scrutineeIter.forward();
                  }
                }
              }.eval(context, (common.DecoratedNode) matchExpr.eval());
            }
          }).eval();
        }
      }).eval();
      
    }
  }
  
  ;
    
    // Start Local Definitions
    localAttributes[Init.silver_compiler_extension_autoattr_tyVar__ON__silver_compiler_extension_autoattr_destructDcl] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
                
        return silver.compiler.definition.type.PfreshTyVar.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new silver.compiler.definition.type.PstarKind(false);
            
          }
        }));
      }
    };
    // End Local Definitions
    
    // Start Local Definitions
    localAttributes[Init.silver_compiler_extension_autoattr_inhsTyVar__ON__silver_compiler_extension_autoattr_destructDcl] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
                
        return silver.compiler.definition.type.PfreshTyVar.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new silver.compiler.definition.type.PinhSetKind(false);
            
          }
        }));
      }
    };
    // End Local Definitions
    synthesizedAttributes[
  silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { //typeScheme
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      
      // Builds a polymorphic type that binds the list [tyVar, inhsTyVar]. Its body is a decorated
      // type whose node type is the variable tyVar and whose inherited set is the variable
      // inhsTyVar.
      return new silver.compiler.definition.type.PpolyType(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          // The list is built as cons(tyVar, cons(inhsTyVar, nil)), in that order.
          return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), common.Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_autoattr_tyVar__ON__silver_compiler_extension_autoattr_destructDcl)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), common.Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_autoattr_inhsTyVar__ON__silver_compiler_extension_autoattr_destructDcl)), common.ConsCell.nil);
              
            }
          }));
        }
      }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new silver.compiler.definition.type.PdecoratedType(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              return new silver.compiler.definition.type.PvarType(false, common.Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_autoattr_tyVar__ON__silver_compiler_extension_autoattr_destructDcl)));
              
            }
          }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              return new silver.compiler.definition.type.PvarType(false, common.Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_autoattr_inhsTyVar__ON__silver_compiler_extension_autoattr_destructDcl)));
              
            }
          }));
        }
      }));
      
    }
  }
  
  ;
    synthesizedAttributes[
  silver.compiler.definition.env.Init.silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { //isInherited
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      
      // Marks the declaration as inherited.
      return true;
      
    }
  }
  
  ;
    synthesizedAttributes[
  silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { //decoratedAccessHandler
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      
      // Access on a decorated value is handled by the inherited decorated-access handler, taken as
      // a partially applied factory.
      return silver.compiler.definition.core.PinhDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null);
      
    }
  }
  
  ;
    synthesizedAttributes[
  silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { //undecoratedAccessHandler
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      
      // Undecorated access goes to the inherited access error handler.
      return silver.compiler.definition.core.PinhUndecoratedAccessErrorHandler.factory.invokeNamedPartial(new int[] {0}, null, null);
      
    }
  }
  
  ;
    synthesizedAttributes[
  silver.compiler.definition.core.Init.silver_compiler_definition_core_dataAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { //dataAccessHandler
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      
      // Data access goes to that same error handler.
      return silver.compiler.definition.core.PinhUndecoratedAccessErrorHandler.factory.invokeNamedPartial(new int[] {0}, null, null);
      
    }
  }
  
  ;
    synthesizedAttributes[
  silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { //attrDefDispatcher
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      
      // Definitions of this attribute are dispatched as inherited attribute definitions.
      return silver.compiler.definition.core.PinheritedAttributeDef.factory.invokeNamedPartial(new int[] {0}, null, null);
      
    }
  }
  
  ;
    synthesizedAttributes[
  silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { //attributionDispatcher
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      
      // Attribution of this attribute is dispatched to destructAttributionDcl.
      return silver.compiler.extension.autoattr.PdestructAttributionDcl.factory.invokeNamedPartial(new int[] {0}, null, null);
      
    }
  }
  
  ;
    synthesizedAttributes[
  silver.compiler.extension.autoattr.Init.silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { //propagateDispatcher
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      
      // Propagation of this attribute is dispatched to propagateDestruct.
      return silver.compiler.extension.autoattr.PpropagateDestruct.factory.invokeNamedPartial(new int[] {0}, null, null);
      
    }
  }
  
  ;
    
    
      }
    
  
  /**
   * One shared runtime type descriptor for this production, also returned by getProdleton.
   */
  public static final common.RTTIManager.Prodleton<PdestructDcl> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PdestructDcl> {
    
    @Override
    public PdestructDcl reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType,
                              final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Rebuilds a node in a fixed order: check the result type, then the child count, then the
      // annotation names, then reify the child and each annotation. Each failure raises an error
      // naming this production.
      assert (annotationNames.length == annotationASTs.length);
      final int sourceGrammarIndex = 0;
      final int sourceLocationIndex = 1;
      
      // First, check the production type
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
      // Rejects the AST if the requested result type does not unify with AttributeDclInfo.
      if(!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " +
          givenType.toString() + " production silver:compiler:extension:autoattr:destructDcl AST.");
      }
      
      // Now check the number of children, then reify each child and annotation
      if(childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:destructDcl expected " + 1 + " child(ren), but got " + childASTs.length + ".");
      }
      
      // Verify annotations, which are expected in alphabetical order
      final String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
      // Arrays.equals needs the same names in the same order, so the pair listed in reverse order,
      // or a missing annotation, is rejected.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:destructDcl expected " +
          common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " +
          common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object argF = null;
      Object argSourceGrammar;
      try {
        // The child is reified as String, and a failure is rewrapped with the production name and
        // child name fn.
        argF = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:destructDcl", "fn", 1, 0, e);
      }
      argSourceGrammar = null;
      Object argSourceLocation;
      try {
        // annotationASTs[0] is reified as the source grammar String, and annotationASTs[1] below
        // as a Location, matching the order checked above.
        argSourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:destructDcl", "silver:compiler:definition:env:sourceGrammar", e);
      }
      argSourceLocation = null;
      try {
        argSourceLocation = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:destructDcl", "silver:compiler:definition:env:sourceLocation", e);
      }
      
      // Uses the three-argument constructor, so the node gets a null origin and __uniqueInvocation
      // false.
      return new PdestructDcl(argF, argSourceGrammar, argSourceLocation);
    }
    
    @Override
    public PdestructDcl constructDirect(final Object[] children, final Object[] annotations) {
      // Takes values by position: children[0] is fn, annotations[0] is the source grammar and
      // annotations[1] the source location. Lengths are not checked, so a shorter array raises
      // ArrayIndexOutOfBoundsException.
      int cIdx = 0, aIdx = 0;
      final Object argF = children[cIdx++];
      cIdx=0;
      final Object argSourceGrammar = annotations[aIdx++];
      final Object argSourceLocation = annotations[aIdx++];
      
      return new PdestructDcl(argF, argSourceGrammar, argSourceLocation);
    }
    
    @Override
    public String getName() {
      return "silver:compiler:extension:autoattr:destructDcl";
    }
    
    @Override
    public common.RTTIManager.Nonterminalton<NAttributeDclInfo> getNonterminalton() {
      return NAttributeDclInfo.nonterminalton;
    }
    
    @Override
    public String getTypeUnparse() {
      // Signature text: a single String child fn, producing AttributeDclInfo.
      return "top::AttributeDclInfo ::= fn::String ";
    }
    
    @Override
    public int getChildCount() {
      // Must agree with getNumberOfChildren and with the length check in reify.
      return 1;
    }
    
    @Override
    public int getAnnoCount() {
      // Counts sourceGrammar and sourceLocation.
      return 2;
    }
    
    public String[] getOccursInh() {
      return PdestructDcl.occurs_inh;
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
  public common.RTTIManager.Prodleton<PdestructDcl> getProdleton() {
    return prodleton;
  }
  
public static final common.NodeFactory<NAttributeDclInfo> factory = new Factory();

/**
 * Builds nodes from arrays with the same positional layout as constructDirect; originCtx is not
 * passed to the node.
 */
public static final class Factory extends common.NodeFactory<NAttributeDclInfo> {
  public Factory() {}

  @Override
  public final NAttributeDclInfo invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
    return new silver.compiler.extension.autoattr.PdestructDcl(children[0], annotations[0], annotations[1]);
  }

  @Override
  public final common.AppTypeRep getType() {
    // Curried type: a function of one positional argument plus the named sourceGrammar and
    // sourceLocation, applied in turn to String for fn, String for sourceGrammar and Location for
    // sourceLocation, giving AttributeDclInfo.
    return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{"sourceGrammar", "sourceLocation"}), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"));
  }

  @Override
  public final String toString() {
    return "silver:compiler:extension:autoattr:destructDcl";
  }
}
}

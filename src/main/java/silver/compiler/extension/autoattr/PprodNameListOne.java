/*
 * Defines the single-name case of a list of production names: a node holding one QName child plus
 * a location annotation. Its unparse is the child's unparse, its names attribute is a one-element
 * list of the name's looked-up full name, and its errors gather the name's lookup errors plus an
 * error when the name resolves to something that is not a production. Static tables hold the
 * attribute definitions shared by every instance, and initProductionAttributeDefinitions has to
 * fill synthesizedAttributes before any node is asked for them. Prodleton rebuilds nodes from ASTs
 * or raw arrays for runtime reflection, while Factory builds them from child and annotation
 * arrays.
 */
package silver.compiler.extension.autoattr;

public final class PprodNameListOne extends NProdNameList {
  public static final int i_n = 0;
  public static final String[] childTypes = { "silver:compiler:definition:core:QName" };
  /**
   * Local attribute count comes from the package Init, and it sizes every local table below, so
   * all those tables share one index space.
   */
  public static final int num_local_attrs = silver.compiler.extension.autoattr.Init.count_local__ON__silver_compiler_extension_autoattr_prodNameListOne;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Indexed by the nonterminal's synthesized-attribute indices; slots stay null until
   * initProductionAttributeDefinitions assigns them, and getSynthesized returns that null for any
   * unassigned slot.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NProdNameList.num_syn_attrs];
  /**
   * One row per child; the single row for child 0 is allocated in the static block below.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NProdNameList.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = new int[]{-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Allocates child 0's inherited-attribute slots, sized by how many inherited attributes QName
    // has, so definitions can be stored by QName's own attribute indices.
    common.Lazy[] tl;
    tl = new common.Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
    childInheritedAttributes[0] = tl;
  }
  
  /**
   * Shared singletons: every node of this production reports the same prodleton, and factory is
   * the entry point for building nodes generically.
   */
  public static final common.RTTIManager.Prodleton<PprodNameListOne> prodleton = new PprodNameListOne.Prodleton();
  public static final common.NodeFactory<NProdNameList> factory = new PprodNameListOne.Factory();
  
  /**
   * The primary constructor; the other three only supply defaults (no origin and/or a non-unique
   * invocation). The child is stored as given, which may still be an unevaluated lazy value, and
   * the location goes to the superclass.
   */
  public PprodNameListOne(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, Object c_n, Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    
    child_n = c_n;
    
  }
  
  public PprodNameListOne(final silver.core.NOriginInfo origin, Object c_n, Object a_silver_core_location) {
    this(origin, false, c_n, a_silver_core_location);
  }
  public PprodNameListOne(final boolean isUniqueInvocation, Object c_n, Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_n, a_silver_core_location);
  }
  
  public PprodNameListOne(Object c_n, Object a_silver_core_location) {
    this(null, c_n, a_silver_core_location);
  }
  
  private Object child_n;
	/**
	 * Forces the possibly lazy child and writes the result back into child_n, so later calls and
	 * getChildLazy return the evaluated QName instead of re-demanding it.
	 */
	public final silver.compiler.definition.core.NQName getChild_n() {
		silver.compiler.definition.core.NQName result = (silver.compiler.definition.core.NQName) common.Util.demand(child_n);
		child_n = result;
		return result;
	}
  
  /**
   * Only index 0 exists; any other index yields null rather than an exception.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0:
      return this.getChild_n();
    default:
      return null;
    }
  }
  
  /**
   * Returns the child exactly as currently stored: still lazy if getChild_n has never run, already
   * evaluated afterwards.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0:
      return child_n;
    default:
      return null;
    }
  }
  
  /**
   * No child has a decoration site here, so every index yields null.
   */
  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
    default:
      return null;
    }
  }
  
  @Override
  public final int getNumberOfChildren() {
    return 1;
  }
  
  /**
   * Plain array lookups keyed by attribute index; an index outside a table's range throws from the
   * array access, and these accessors do no checking of their own.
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
   * Rebuilds an undecorated copy from the decorated context's undecorated child and this node's
   * own location annotation.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new PprodNameListOne(context.childUndecoratedLazy(0), anno_silver_core_location);
  }
  
  @Override
  public boolean hasForward() {
    return false;
  }
  
  /**
   * hasForward returns false, so nothing should call this; reaching it raises an internal error
   * naming the production.
   */
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:autoattr:prodNameListOne erroneously claimed to forward");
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
  
  @Override
  public String getName() {
    return "silver:compiler:extension:autoattr:prodNameListOne";
  }
  
  /**
   * Demands the child and checks that its runtime type unifies with QName. A failure, whether the
   * unification or an error while computing the child's type, is rethrown wrapped with the child
   * and production names. The result is always the base type ProdNameList.
   */
  @Override
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QName"), common.Reflection.getType(this.getChild_n()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException ex) {
      throw new common.exceptions.TraceException("While constructing type of child 'n' of production 'silver:compiler:extension:autoattr:prodNameListOne'", ex);
    }
    return new common.BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList");
  }
  
  /**
   * Installs this production's synthesized-attribute definitions into the shared static table;
   * every definition is evaluated later against the decorated node passed as context.
   */
  static void initProductionAttributeDefinitions() {
    // unparse is taken unchanged from the decorated child's QName unparse.
    synthesizedAttributes[silver.compiler.extension.autoattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ProdNameList] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx; 
      return context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
      
    }
    };
    
    // names is a one-element list whose head stays a thunk, so the child's lookup and full-name
    // read happen only when the head is demanded. For a name resolving to full name a:b, the list
    // is [a:b].
    synthesizedAttributes[silver.compiler.extension.autoattr.Init.silver_compiler_definition_core_names__ON__silver_compiler_extension_autoattr_ProdNameList] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx; 
      return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){ public final Object eval() {
        
        return ((common.DecoratedNode)(context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
      }
}), common.ConsCell.nil);
      
    }
    };
    
    { if (synthesizedAttributes[silver.compiler.extension.autoattr.Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList] == null) {
      // errors is a collection attribute: the collector is created only if no earlier definition
      // created it, then each block adds a piece. This piece contributes the errors of the child's
      // own value lookup.
      synthesizedAttributes[silver.compiler.extension.autoattr.Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList] = new silver.langutil.CAerrors(silver.compiler.extension.autoattr.Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList);
    }
     ((common.CollectionAttribute)synthesizedAttributes[silver.compiler.extension.autoattr.Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList]).addPiece(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx; 
      return ((common.DecoratedNode)(context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
      
    }
    });}
     
    { if (synthesizedAttributes[silver.compiler.extension.autoattr.Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList] == null) {
      // Same create-if-missing guard, so this second piece lands in the same collection as the
      // first and adds to it instead of replacing it.
      synthesizedAttributes[silver.compiler.extension.autoattr.Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList] = new silver.langutil.CAerrors(silver.compiler.extension.autoattr.Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList);
    }
     ((common.CollectionAttribute)synthesizedAttributes[silver.compiler.extension.autoattr.Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList]).addPiece(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx; 
      // The dcl is inspected only when the lookup reports found. Otherwise this piece is the empty
      // list and the missing-name error comes from the lookup-errors piece alone, so nothing is
      // reported twice.
      return (((Boolean)(((common.DecoratedNode)(context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup))).booleanValue()) ? new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){ public final common.ConsCell eval() {
        
        // Lazily reads the found declaration from the child's lookup result; it is forced only
        // when the match below decorates its subject.
        final common.Thunk<silver.compiler.definition.env.NValueDclInfo> matchExpr_entry = new common.Thunk<silver.compiler.definition.env.NValueDclInfo>(new common.Thunk.Evaluable<silver.compiler.definition.env.NValueDclInfo>(){ public final silver.compiler.definition.env.NValueDclInfo eval()  {
          return (silver.compiler.definition.env.NValueDclInfo) ((common.DecoratedNode)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup);
        }
});
        return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){ public final common.ConsCell eval() {
          
          // Result used when the declaration is not a production: a one-element list with a single
          // error.
          final common.Thunk<common.ConsCell> matchFailOuter = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){ public final common.ConsCell eval() {
            return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){ public final common.ConsCell eval() {
              
              final common.Thunk<common.ConsCell> matchFail_l = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){ public final common.ConsCell eval(){ return common.Util.<common.ConsCell>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:extension:autoattr Propagate.sv:180:6\n"))); } });
              return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){ public final Object eval() {
                // The error's position is the location annotation of the child's undecorated term,
                // so it points at the name in the source.
                return new silver.langutil.Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>(){ public final Object eval() {
                  
                  return (((silver.core.Alocation)common.Util.<Object>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(0)))).getAnno_silver_core_location());
                }
}), new common.Thunk(new common.Thunk.Evaluable<Object>(){ public final Object eval() {
                  
                  // Message is the child's name followed by a fixed suffix; for a child named foo
                  // it reads "foo is not a production".
                  return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new common.StringCatter(" is not a production")}, null);
                }
}));
                
              }
}), common.ConsCell.nil);
            }
}).eval();
          }
});
          // The match subject is the declaration decorated in this node's context with no
          // inherited attributes supplied; the loop may replace the subject with its forward.
          return new common.PatternLazy<common.DecoratedNode,common.ConsCell>(){ public final common.ConsCell eval(final common.DecoratedNode ppatternHead, common.DecoratedNode ppatternSubject) {
            while (true) {
              // Store the current subject in a final local so the closures below can access it
              final common.DecoratedNode bu_scrut = ppatternSubject;
              
              // A production declaration matches and yields the empty list, meaning this piece
              // reports no error.
              if ((ppatternSubject.getNode() instanceof silver.compiler.definition.env.PprodDcl)) {
                final common.Thunk<common.DecoratedNode> matchRule_c_sub_ruleBody_2;
                
                matchRule_c_sub_ruleBody_2 = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>(){ public final common.DecoratedNode eval() { return bu_scrut.childDecorated(0); } });
                
                final common.Thunk<Boolean> matchRule_c_argLength_ruleBody_2;
                
                matchRule_c_argLength_ruleBody_2 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>(){ public final Boolean eval() { return (java.lang.Boolean)bu_scrut.childAsIs(1); } });
                return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){ public final common.ConsCell eval() {
                  
                  final common.Thunk<common.ConsCell> matchFailInner = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){ public final common.ConsCell eval() { return (common.ConsCell) matchFailOuter.eval(); } });
                  return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){ public final common.ConsCell eval() {
                    new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){ public final common.ConsCell eval() { return (common.ConsCell) matchFailInner.eval(); } });
                    
                    return common.ConsCell.nil;
                    
                  }
}).eval();
                }
}).eval();
                
              }
              // A non-matching declaration that forwards is retried as its forward, so a
              // declaration forwarding to a production declaration still matches on a later pass
              // of the loop.
              if ((ppatternSubject.getNode().hasForward())) {
                // Move on to the forwarded term and try again
                ppatternSubject = ppatternSubject.forward();
                continue;
              }
              // Reached only when the subject neither matches nor forwards; the failure list holds
              // the "is not a production" error.
              return (common.ConsCell) matchFailOuter.eval();
            }
          } }.eval(context, matchExpr_entry.eval().decorate(context, (common.Lazy[]) null));
          
        }
}).eval();
      }
}).eval() : common.ConsCell.nil;
      
    }
    });}
     
  }
  
  /**
   * Runtime reflection support: reify rebuilds a node from an AST and checks it first,
   * constructDirect builds one from raw arrays, and the remaining getters report static metadata
   * about this production.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PprodNameListOne> {
    @Override
    public PprodNameListOne reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Names and ASTs are parallel arrays, so position i of one describes position i of the
      // other.
      assert(annotationNames.length == annotationASTs.length);
      
      int ia_silver_core_location = 0;
      
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList");
      // The requested result type must unify with ProdNameList; otherwise reify fails with an
      // error naming both types.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:prodNameListOne AST.");
      }
      // Exactly one child AST is accepted; for two, the message reads "expected 1 child(ren), but
      // got 2".
      if (childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:prodNameListOne expected 1 child(ren), but got " + childASTs.length + ".");
      }
      
      final String[] expectedAnnotationNames = { "silver:core:location" };
      // Arrays.equals requires exactly the single name silver:core:location, so a missing
      // annotation or an extra one both fail this check.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:prodNameListOne expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      
      Object c0 = null;
      Object a0 = null;
      
      try {
        // Reifies the child as QName and then the annotation as Location; a failure in either is
        // rethrown with its trace naming the production and the failing child or annotation.
        c0 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
      } catch(final common.exceptions.SilverException ex) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:prodNameListOne", "n", 1, 0, ex);
      }
      try {
        a0 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(final common.exceptions.SilverException ex) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:prodNameListOne", "silver:core:location", ex);
      } 
      
      return new PprodNameListOne(c0, a0);
    }
    
    /**
     * Reads the child and the annotation each from index 0 of its own array. Extra entries are
     * ignored, while an empty array throws on access.
     */
    @Override
    public PprodNameListOne constructDirect(final Object[] children, final Object annos[]) {
      int counter = 0;
      Object c_n = children[counter++];
      // The counter is reset because annotations are indexed from 0 in their own array, separately
      // from the children.
      counter = 0;
      Object a_silver_core_location = annos[counter++];
      return new PprodNameListOne(c_n, a_silver_core_location);
    }
    
    public String getName() {
      return "silver:compiler:extension:autoattr:prodNameListOne";
    }
    
    public common.RTTIManager.Nonterminalton<NProdNameList> getNonterminalton() {
      return NProdNameList.nonterminalton;
    }
    
    public String getTypeUnparse() {
      return "top::ProdNameList ::= n::QName ";
    }
    
    @Override
    public int getChildCount() {
      return 1;
    }
    
    @Override
    public int getAnnoCount() {
      return 1;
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
  public common.RTTIManager.Prodleton<PprodNameListOne> getProdleton() {
    return prodleton;
  }
  
  /**
   * Builds nodes from positional arrays: children[0] is the QName and annotations[0] the location;
   * the origin context passed in is not used.
   */
  public static final class Factory extends common.NodeFactory<NProdNameList> {
    @Override
    public final NProdNameList invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PprodNameListOne(children[0], annotations[0]);
    }
    
    @Override
    public final common.AppTypeRep getType() {
      // Describes the constructor as a function of one positional QName argument plus a named
      // location annotation of type Location, producing a ProdNameList.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] { "location" }), new common.BaseTypeRep("silver:compiler:definition:core:QName")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList"));
    }
    
    @Override
    public final String toString() {
      return "silver:compiler:extension:autoattr:prodNameListOne";
    }
    
  }
  
}
